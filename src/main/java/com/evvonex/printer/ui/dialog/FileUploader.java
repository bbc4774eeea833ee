/*
 * Sends one file as a multipart POST on the calling thread with a fixed total length computed up
 * front. It writes the policy and file headers, then the file in 1 KB chunks, then a closing
 * boundary. Progress, the response text and failure go to the manager's handler as messages 2, 0
 * and 1.
 */
package com.evvonex.printer.ui.dialog;

import android.os.Message;

import com.evvonex.printer.ui.model.IoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class FileUploader {

	final UploadManager manager;
	
	FileUploader(UploadManager manager)
	{
		this.manager = manager;
	}
	
	/**
	 * Returns false when any step throws, including reading the response after an HTTP error
	 * status.
	 */
	public boolean uploadFile(File file) {
		boolean flag = true;
		FileInputStream fStream = null;
		DataOutputStream dos = null;
 
		try {
			String TWO_HYPHENS = "\r\n--";
			String BOUNDARY = "---------------------------boundary";
			String endTag = TWO_HYPHENS + BOUNDARY + "--" + "\r\n";// 数据结束标志
			// Counts the file bytes plus the closing boundary, because the file part's declared
			// length and the total both include endTag.
			int fileLength = (int) file.length() + endTag.length();
	 
			String actionUrl = "http://api.printer-cloud.example/upload";// 接口
			URL uploadUrl = new URL(actionUrl);
			HttpURLConnection connection = (HttpURLConnection) uploadUrl
					.openConnection();
			/* 允许Output，不使用Cache */
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			/* 设置传送的method=POST */
			connection.setRequestMethod("POST");
			/* setRequestProperty */
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("ENCTYPE", "multipart/form-data");
 
			connection.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + BOUNDARY);
 
			String partPolicy = manager.buildPolicyPart(BOUNDARY);
			String partFile = manager.buildFilePart(file.getName(),
					fileLength, BOUNDARY);
 
			String fileHead = partPolicy + partFile;
			// String lengths equal byte counts here because writeBytes sends one byte per char. A
			// 1000-byte file with a 200-char head gives 1000 plus endTag's length plus 200.
			int allLength = fileHead.length() + fileLength;
 
			connection.setRequestProperty("Content-length", allLength + "");
			// Fixed-length streaming needs the body to total exactly allLength bytes, so any
			// change to the parts must keep this sum in step.
			connection.setFixedLengthStreamingMode(allLength);
		 
			connection.connect();
 
			fStream = new FileInputStream(file);
			/* 取得Stream */
			dos = new DataOutputStream(
					connection.getOutputStream());
		 
			dos.writeBytes(fileHead);
			dos.flush();
		 
			// 发送文件数据
			byte[] buf = new byte[1024];
			int rLen = 0;
			int loadlen = 0;
			double loadPercent = 0;
		 
			BufferedInputStream bis = new BufferedInputStream(fStream);
			while ((rLen = bis.read(buf)) != -1) {
				dos.write(buf, 0, rLen);
				dos.flush();
		 
				loadlen = loadlen + rLen;
				// The percentage is measured against the file's own length, so the last chunk
				// gives 100.
				loadPercent = (loadlen * 100.0) / (fileLength - endTag.length());
		 
				/* 调用Handler来更新UI */
				Message msg = manager.handler.obtainMessage();
				msg.what = 2;
				msg.arg1 = (int) loadPercent;
				manager.handler.sendMessage(msg);
			}
		 
			fStream.close();
			// The closing boundary goes after the file data and before the response is read,
			// completing the promised length.
			dos.writeBytes(endTag);
			dos.flush();
		 
			dos.close();
		 
			InputStream in = connection.getInputStream();
			InputStreamReader reader = new InputStreamReader(in);
			BufferedReader bf = new BufferedReader(reader);

			StringBuilder builder = new StringBuilder();
			String line = null;
			while ((line = bf.readLine()) != null) {
				builder.append(line);
			}
			System.out.println("response===>" + builder.toString());

			// Carries the whole response, with its lines joined without breaks, for the handler to
			// parse.
			Message message = new Message();
			message.what = 0;
			message.obj = builder.toString();
			manager.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			// Streams are closed here only on failure; on success the try block already closed
			// them.
			IoUtils.closeQuietly(fStream);
			IoUtils.closeQuietly(dos);
			flag = false;
			manager.handler.sendEmptyMessage(1);
		}
 
		return flag;
	}

}
