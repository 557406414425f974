/*
 * Stand-in for the game framework's string stack: strings pushed in order, joined on demand.
 */
package com.RenveRex.SheepGoesRight;

import java.util.ArrayList;

class c_StringStack{
	final ArrayList<String> m_data=new ArrayList<>();

	public final c_StringStack m_StringStack_new2(){
		return this;
	}
	public final void p_Push4(String t_value){
		m_data.add(t_value);
	}
	public final String p_Join(String t_separator){
		return String.join(t_separator,m_data);
	}
}
