/*
 * Posted by the dispatcher to the UI thread. It reaches the activity through the dispatcher's
 * field and updates the size text.
 */
package com.evvonex.printer.ui.model;

class ModelRefreshRunnable implements Runnable {
    final ModelRefreshDispatcher dispatcher;

    ModelRefreshRunnable(ModelRefreshDispatcher modelRefreshDispatcher) {
        this.dispatcher = modelRefreshDispatcher;
    }

    @Override
    public void run() {
        dispatcher.activity.updateSizeText();
    }
}
