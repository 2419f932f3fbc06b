/*
 * Resolves the dictionary host name to its address text with getIp, printing the stack trace and
 * returning null when resolution fails.
 */
package com.valvotor.translator;

import android.app.Application;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Translator extends Application {
	
	public static String getIp()
	{
		InetAddress address = null;
		String ip=null;
		try {
			address = InetAddress.getByName("www.dictionary.example");
		
		ip = address.getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return ip;
	}
}
