package com.solbelix.search;

import java.io.Serializable;

/**
 * One criteria of a SearchCriteria: a property, the operator to apply and the value to compare.
 */
public class SearchParam implements Serializable {

    private static final long serialVersionUID = 7253871466093318210L;

    private String property = null;
    private int operator;
    private Object value = null;


    public String getProperty() {
        return property;
    }

    public void setProperty( String property ) {
        this.property = property;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator( int operator ) {
        this.operator = operator;
    }

    public Object getValue() {
        return value;
    }

    public void setValue( Object value ) {
        this.value = value;
    }

}
