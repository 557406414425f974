/*
 * Stand-in for the game framework's HTTP listener interface: c_HttpRequest hands a finished
 * request to it through bb_asyncevent.g_UpdateAsyncEvents, on the game's thread.
 */
package com.RenveRex.SheepGoesRight;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
