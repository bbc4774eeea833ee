/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evvonex.printer.ui;

class PlaceholderHolder {
}
