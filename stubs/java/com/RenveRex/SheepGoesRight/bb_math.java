/*
 * Stand-in for the game framework's math module: the absolute values the game calls.
 */
package com.RenveRex.SheepGoesRight;

class bb_math{
	public static int g_Abs(int t_x){
		return t_x<0 ? -t_x : t_x;
	}
	public static float g_Abs2(float t_x){
		return t_x<0.0f ? -t_x : t_x;
	}
}
