/*
 * Final class that declares no members.
 */
package com.evvonex.printer;

public final class Constants {
}
