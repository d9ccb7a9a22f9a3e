package cn.lorvaria.narutoassist;

/**
 * 热门玩法: the article list of the type that the menu sends, shown as NewsListPage shows it.
 */
public class HotPlaysActivity extends NewsListPage {
}
