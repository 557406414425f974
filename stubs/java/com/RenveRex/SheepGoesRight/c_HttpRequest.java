/*
 * Stand-in for the game framework's asynchronous HTTP request: p_Send runs the request with
 * java.net on a background thread (so the JVM's http.proxyHost/http.proxyPort settings apply),
 * and bb_asyncevent.g_UpdateAsyncEvents reports it to the listener on the game's thread. A
 * request that cannot connect ends with status -1 and empty text; nothing is thrown.
 */
package com.RenveRex.SheepGoesRight;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class c_HttpRequest{
	String m_method="GET";
	String m_url="";
	c_IOnHttpRequestComplete m_listener;
	volatile int m_status=0;
	volatile String m_text="";

	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_listener){
		m_method=t_method;
		m_url=t_url;
		m_listener=t_listener;
		return this;
	}
	public final int p_Send(){
		Thread t_thread=new Thread(()->{
			try{
				HttpURLConnection t_con=(HttpURLConnection)new URL(m_url).openConnection();
				t_con.setRequestMethod(m_method);
				t_con.setConnectTimeout(10000);
				t_con.setReadTimeout(10000);
				int t_status=t_con.getResponseCode();
				InputStream t_in=t_status<400 ? t_con.getInputStream() : t_con.getErrorStream();
				m_text=t_in==null ? "" : new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
				m_status=t_status;
			}catch(IOException|IllegalArgumentException e){
				m_status=-1;
				m_text="";
			}
			bb_asyncevent.g_done.add(this);
		},"HttpRequest");
		t_thread.setDaemon(true);
		t_thread.start();
		return 0;
	}
	public final int p_Status(){
		return m_status;
	}
	public final String p_ResponseText(){
		return m_text;
	}
}
