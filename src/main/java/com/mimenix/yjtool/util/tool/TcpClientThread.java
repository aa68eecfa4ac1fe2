/*
 * Sends one text as UTF-8 bytes to a TCP address on its own thread and then closes the socket;
 * call start(), because calling run() directly would block the caller during the connect and
 * write.
 */
package com.mimenix.yjtool.util.tool;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Connects to ip:port, writes the text and closes.
 */
public class TcpClientThread extends Thread {
	String ip;
	int port;
	String text;

	public TcpClientThread(String ip, int port, String text) {
		this.ip = ip;
		this.port = port;
		this.text = text;
	}

	@Override
	public void run() {
		Socket socket = new Socket();
		try {
			// Waits at most 5000 ms to connect; any failure is printed and dropped, so the caller
			// is never told whether the text arrived.
			socket.connect(new InetSocketAddress(ip, port), 5000);
			OutputStream out = socket.getOutputStream();
			out.write(text.getBytes("UTF-8"));
			out.flush();
			socket.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
