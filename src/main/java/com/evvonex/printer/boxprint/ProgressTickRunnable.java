/*
 * Advances the progress bar one step per 300 ms tick by rescheduling itself. The 100th tick sets
 * 100 after about 30 seconds, and the 101st ends the chain without touching the bar.
 */
package com.evvonex.printer.boxprint;

class ProgressTickRunnable implements Runnable {
    
    final ConnResultFragment fragment;

    ProgressTickRunnable(ConnResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.progress++;
        if (fragment.progress > 100) {
            return;
        }
        fragment.progressHandler.postDelayed(fragment.progressRunnable, 300);
        fragment.progressBar.setProgress(fragment.progress);
    }
}
