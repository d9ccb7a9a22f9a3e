package cn.lorvaria.narutoassist;

import android.app.Activity;

/**
 * 快讯推荐: opens under its title (its label in the manifest); nothing says yet what it lists.
 */
public class KZTJPage extends Activity {
}
