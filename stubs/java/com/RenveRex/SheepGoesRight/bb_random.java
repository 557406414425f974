/*
 * Stand-in for the game framework's random module: a linear congruential generator whose whole
 * state is g_Seed, so setting the seed repeats the same draws.
 */
package com.RenveRex.SheepGoesRight;

class bb_random{
	static int g_Seed=1234;

	/** Returns low <= x < high and advances g_Seed. */
	public static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1664525+1013904223;
		float t_unit=(g_Seed>>>8)/16777216.0f;
		return t_low+t_unit*(t_high-t_low);
	}
}
