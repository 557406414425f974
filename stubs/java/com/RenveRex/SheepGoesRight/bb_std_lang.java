/*
 * Stand-in for the game framework's language support: printing, ending the program, and the
 * string helpers the game calls. error throws c_Error; the app loop in c_App ends the program,
 * with exit code 0 for an empty message and 1 (after printing it) otherwise.
 */
package com.RenveRex.SheepGoesRight;

import java.util.ArrayList;
import java.util.Arrays;

class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);

	static final class c_Error extends RuntimeException{
		c_Error(String t_message){
			super(t_message);
		}
	}

	public static int print(String t_text){
		System.out.println(t_text);
		return 0;
	}
	public static int error(String t_message){
		throw new c_Error(t_message);
	}
	public static String[] stringArray(int t_length){
		String[] t_array=new String[t_length];
		Arrays.fill(t_array,"");
		return t_array;
	}
	/** Every separator ends a field, so empty fields, leading and trailing ones too, are kept. */
	public static String[] split(String t_text,String t_separator){
		ArrayList<String> t_fields=new ArrayList<>();
		int t_from=0;
		int t_at;
		while((t_at=t_text.indexOf(t_separator,t_from))>=0){
			t_fields.add(t_text.substring(t_from,t_at));
			t_from=t_at+t_separator.length();
		}
		t_fields.add(t_text.substring(t_from));
		return t_fields.toArray(new String[0]);
	}
	public static String slice(String t_text,int t_from){
		return slice(t_text,t_from,t_text.length());
	}
	/** Negative indices count from the end; both are clamped to the string. */
	public static String slice(String t_text,int t_from,int t_to){
		int t_length=t_text.length();
		t_from=Math.max(0,Math.min(t_length,t_from<0 ? t_from+t_length : t_from));
		t_to=Math.max(0,Math.min(t_length,t_to<0 ? t_to+t_length : t_to));
		return t_to>t_from ? t_text.substring(t_from,t_to) : "";
	}
	public static String replace(String t_text,String t_find,String t_with){
		return t_text.replace(t_find,t_with);
	}
}
