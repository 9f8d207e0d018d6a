/*
 * Names the catalog table and the columns read when listing the catalogs available for one
 * language.
 */
package com.dorbeno.fiftylanguages.databases;

public class CatalogTable {
    public static final String TABLENAME = "catalog";
    public static final String LANGUAGE = "language";
    public static final String CATALOGID = "catalogid";
    public static final String CATALOGNAME = "catalogname";


}
