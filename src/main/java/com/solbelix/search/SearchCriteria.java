/*
 * Collects the conditions of a search: a flat list of single parameters, a list of parameter
 * groups, an optional order key with its direction and an optional group key. addParam builds a
 * SearchParam from property, operator and value and passes it to addSearchParam, while addOrParam
 * stores its arguments as one new group. The getters hand back the live lists, so changes a caller
 * makes to them change this criteria.
 */
package com.solbelix.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchCriteria implements Serializable {

	private static final long serialVersionUID = 310920651971129324L;

    /**
     * The constructor replaces the null with an empty list; if setParamsList later sets null,
     * addSearchParam and addParam throw a NullPointerException.
     */
    private List<SearchParam> paramsList = null;
    /**
     * Each inner list holds the parameters passed in one addOrParam call, e.g. addOrParam(a, b)
     * then addOrParam(c) gives [[a, b], [c]].
     */
    private List<List<SearchParam>> orParamsList = null;
    private String orderByKey = null;
    /**
     * Defaults to true, so setting only the order key gives an ascending order.
     */
    private boolean orderAscending = true;
    private String groupByKey = null;


    public SearchCriteria() {
        paramsList = new ArrayList<SearchParam>();
        orParamsList = new ArrayList<List<SearchParam>>();
    }

    public void addSearchParam( SearchParam param ) {
        paramsList.add( param );
    }

    public void addOrParam( SearchParam... orParams ) {

        // A null or empty call adds nothing, so no empty group enters orParamsList; null elements
        // inside a non-empty array are still copied.
        if ( orParams != null && orParams.length > 0 ) {

            // The arguments are copied into a new list, so later writes to the caller's array do
            // not change the stored group.
            List<SearchParam> params = new ArrayList<SearchParam>();
            for ( SearchParam orParam : orParams )
                params.add( orParam );

            orParamsList.add( params );
        }
    }

    /**
     * add a property criteria
     *
     * @param property the property name
     * @param operator the operator
     * @param value    the value
     */
    public void addParam( String property, int operator, Object value ) {

        // A new SearchParam is made on each call; repeating the same property adds a second entry
        // rather than replacing the first.
        SearchParam param = new SearchParam();
        param.setProperty( property );
        param.setOperator( operator );
        param.setValue( value );


        addSearchParam( param );

    }

    /**
     * set the order by property if any
     *
     * @param key       property name
     * @param ascending sort order
     */
    public void setOrder( String key, boolean ascending ) {
        this.orderByKey = key;
        this.orderAscending = ascending;
    }

    public List<SearchParam> getParamsList() {
        return paramsList;
    }

    public void setParamsList( List<SearchParam> paramsList ) {
        this.paramsList = paramsList;
    }

    public String getGroupByKey() {
        return groupByKey;
    }

    public void setGroupByKey( String groupByKey ) {
        this.groupByKey = groupByKey;
    }

    public String getOrderByKey() {
        return orderByKey;
    }

    public void setOrderByKey( String orderByKey ) {
        this.orderByKey = orderByKey;
    }

    public boolean isOrderAscending() {
        return orderAscending;
    }

    public void setOrderAscending( boolean orderAscending ) {
        this.orderAscending = orderAscending;
    }

    public List<List<SearchParam>> getOrParamsList() {
        return orParamsList;
    }

}
