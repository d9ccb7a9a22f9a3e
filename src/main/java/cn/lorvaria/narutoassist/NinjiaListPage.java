package cn.lorvaria.narutoassist;

import android.app.Activity;

/**
 * 忍者列表: opens under its title (its label in the manifest); nothing says yet what it lists.
 */
public class NinjiaListPage extends Activity {
}
