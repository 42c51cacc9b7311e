// Stand-in for the in-app billing helper's purchase (no registry serves it): the product bought and its payload.
package com.ebookfrenzy.inappbilling.util;

public class Purchase {

	String mSku;
	String mDeveloperPayload;

	public Purchase(String sku, String developerPayload) {
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}
}
