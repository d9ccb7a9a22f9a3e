package cn.lorvaria.narutoassist.data;

/**
 * One article row of a list: its id and title.
 */
public class NewsRaiders {
	private String aid;
	private String title;

	public NewsRaiders(String aid, String title) {
		this.aid = aid;
		this.title = title;
	}

	public String getAid() {
		return aid;
	}

	public String getTitle() {
		return title;
	}
}
