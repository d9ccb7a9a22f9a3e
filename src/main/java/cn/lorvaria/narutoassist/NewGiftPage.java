package cn.lorvaria.narutoassist;

import android.app.Activity;

/**
 * 礼包: opens under its title (its label in the manifest); nothing says yet what it lists.
 */
public class NewGiftPage extends Activity {
}
