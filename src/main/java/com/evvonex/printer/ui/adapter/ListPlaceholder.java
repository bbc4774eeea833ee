package com.evvonex.printer.ui.adapter;

// 占位符
class ListPlaceholder {
}
