package com.evvonex.printer.data;

/**
 * Has no fields and is not the MaterialItem class of this package.
 */
public class PrinterItem$MaterialItem
{
}
