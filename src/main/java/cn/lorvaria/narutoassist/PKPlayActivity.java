package cn.lorvaria.narutoassist;

/**
 * PK玩法: the article list of the type that the menu sends, shown as NewsListPage shows it.
 */
public class PKPlayActivity extends NewsListPage {
}
