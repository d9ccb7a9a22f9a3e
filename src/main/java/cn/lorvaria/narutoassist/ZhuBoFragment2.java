package cn.lorvaria.narutoassist;

import android.app.Activity;

/**
 * 赏金直播: opens under its title (its label in the manifest); nothing says yet what it lists.
 */
public class ZhuBoFragment2 extends Activity {
}
