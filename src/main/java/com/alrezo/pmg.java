package com.alrezo;

import android.content.Context;
import android.widget.Toast;

public class pmg {

    //load the native library on class load
    static {
        // Runs once when the class is first used; if the library is missing, this class cannot
        // load.
        System.loadLibrary("platinmods");
    }

    public static void Start(Context context) {
        // Toasts queue, so five in a row stay on screen about five long-toast lengths.
        Toast.makeText(context, "modded by Modder \nwww.modsite.example - Gamehacks & more!", Toast.LENGTH_LONG).show();
        Toast.makeText(context, "modded by Modder \nwww.modsite.example - Gamehacks & more!", Toast.LENGTH_LONG).show();
        Toast.makeText(context, "modded by Modder \nwww.modsite.example - Gamehacks & more!", Toast.LENGTH_LONG).show();
        Toast.makeText(context, "modded by Modder \nwww.modsite.example - Gamehacks & more!", Toast.LENGTH_LONG).show();
        Toast.makeText(context, "modded by Modder \nwww.modsite.example - Gamehacks & more!", Toast.LENGTH_LONG).show();
    }
}
