package com.fenvinix.dawnbreak;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name for cloud-to-device messages sent to this package.
         */
        public static final String C2D_MESSAGE="com.fenvinix.dawnbreak.permission.C2D_MESSAGE";
    }
}
