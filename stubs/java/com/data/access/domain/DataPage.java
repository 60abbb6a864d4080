/* Stand-in for the maker's com.data.access framework (not served anywhere): one page of rows and their count. */
package com.data.access.domain;

import java.util.ArrayList;
import java.util.List;

public class DataPage<T> {
	private int count;
	private List<T> dataList = new ArrayList<>();

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<T> getDataList() {
		return dataList;
	}

	public void setDataList(List<T> dataList) {
		this.dataList = dataList;
	}
}
