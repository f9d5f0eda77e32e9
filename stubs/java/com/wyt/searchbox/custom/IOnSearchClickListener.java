/** Stand-in for the search box library's IOnSearchClickListener: told the keyword when the search button is tapped. */
package com.wyt.searchbox.custom;

public interface IOnSearchClickListener {

    void OnSearchClick(String keyword);
}
