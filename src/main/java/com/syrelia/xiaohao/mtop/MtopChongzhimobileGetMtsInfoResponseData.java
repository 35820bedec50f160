/*
 * Payload of the mobile info reply: a result string and a list of nested category records. Its
 * toString embeds the list, which prints each record through that record's own toString.
 */
package com.syrelia.xiaohao.mtop;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopChongzhimobileGetMtsInfoResponseData implements IMTOPDataObject {

  private String result = null;

  private List<CatList> catList;

  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public List<CatList> getCatList() {
    return catList;
  }

  public void setCatList(List<CatList> catList) {
    this.catList = catList;
  }

  /**
   * Holds nine string fields, but only catName has a getter, so the rest show up only through
   * toString.
   */
  public static class CatList{
    private String areaName;
    private String catId;
    private String catName;
    private String city;
    private String locationSensitive;
    private String mobile;
    private String result;
    private String showCatName;
    private String success;
    
    public String getCatName() {
      return catName;
    }
    
    @Override
    public String toString() {
      return "CatList{areaName='" + areaName + "', catId='" + catId + "', catName='" + catName + "', city='" + city
          + "', locationSensitive='" + locationSensitive + "', mobile='" + mobile + "', result='" + result + "', showCatName='" + showCatName
          + "', success='" + success + "'}";
    }
  }

  @Override
  public String toString() {
    // A null list prints as "catList=null" and an empty one as "catList=[]".
    return "MtopChongzhimobileGetMtsInfoResponseData{result='" + result + "', catList=" + catList + "}";
  }
}
