package cn.lorvaria.narutoassist;

/**
 * 修行之路与精英副本: the article list of the type that the menu sends, shown as NewsListPage shows it.
 */
public class KaPaiMorePage extends NewsListPage {
}
