/* Stand-in for the native library that com.alrezo.pmg loads; nothing in it is called. */
