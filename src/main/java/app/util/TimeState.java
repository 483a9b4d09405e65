/*
 * A shared static timestamp with no synchronization; it reads 0 until assigned.
 */
package app.util;

public class TimeState {

    public static long startTime;
}
