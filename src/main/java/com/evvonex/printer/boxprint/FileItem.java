/*
 * One scanned file as shown in the local list: type code, name, modification time in milliseconds,
 * size in bytes and full path.
 */
package com.evvonex.printer.boxprint;

class FileItem {
	int fileType;
	String name;
	long modifiedTime;
	long size;
	String path;
	final ModelFileFragment owner;

	FileItem(ModelFileFragment owner) {
		this.owner = owner;
	}
}
