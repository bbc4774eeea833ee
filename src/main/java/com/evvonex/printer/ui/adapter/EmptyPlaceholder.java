/*
 * Empty package-private class with no fields, constructors or methods declared.
 */
package com.evvonex.printer.ui.adapter;

class EmptyPlaceholder {

}
