/*
 * Plain holder for one search result's display text, value lists, ids and key, with no defaults.
 */
package com.syrelia.mytel.xiaohao.contact;

import java.util.List;

public class SearchResult {
  public CharSequence title;
  public CharSequence subtitle;
  public List<String>  values;
  public List<String>  items;
  public List<Long> ids;
  public String key;
}
