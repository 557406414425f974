/*
 * Stand-in for the game framework's async event pump: finished HTTP requests wait here until
 * the game's update calls g_UpdateAsyncEvents, which hands each to its listener.
 */
package com.RenveRex.SheepGoesRight;

import java.util.concurrent.ConcurrentLinkedQueue;

class bb_asyncevent{
	static final ConcurrentLinkedQueue<c_HttpRequest> g_done=new ConcurrentLinkedQueue<>();

	public static int g_UpdateAsyncEvents(){
		c_HttpRequest t_req;
		while((t_req=g_done.poll())!=null){
			t_req.m_listener.p_OnHttpRequestComplete(t_req);
		}
		return 0;
	}
}
