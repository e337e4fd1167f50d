/*
 * Stand-in for the banner ad service's SDK, which fetches no ad. It is not the real SDK: only
 * what Torvozo uses is here.
 */
package torvozo.java.mobile;

/**
 * One fetched banner; its item is the banner's Image.
 */
public class Banner {
	private Object item;

	public Banner(Object item) {
		this.item = item;
	}

	public Object getItem() {
		return item;
	}
}
