/*
 * Builds a criteria with plain parameters, an OR group and an ordering, then reads them back to
 * check their order, identity and grouping.
 */
package com.solbelix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;

public class SearchCriteriaTest {

    @Test
    public void buildsCriteria() {
        SearchCriteria criteria = new SearchCriteria();
        // addParam wraps the property, operator and value in a new SearchParam, whereas
        // addSearchParam stores the given instance itself, as assertSame shows below; both go into
        // one list in call order.
        criteria.addParam("name", 1, "example");
        SearchParam expiry = new SearchParam();
        expiry.setProperty("expiry");
        criteria.addSearchParam(expiry);
        SearchParam a = new SearchParam();
        SearchParam b = new SearchParam();
        criteria.addOrParam(a, b);
        // An OR call with no parameters adds no group, so the group count stays 1.
        criteria.addOrParam();
        // false here means descending order.
        criteria.setOrder("name", false);

        List<SearchParam> params = criteria.getParamsList();
        assertEquals(2, params.size());
        assertEquals("name", params.get(0).getProperty());
        assertEquals(1, params.get(0).getOperator());
        assertEquals("example", params.get(0).getValue());
        assertSame(expiry, params.get(1));

        assertEquals(1, criteria.getOrParamsList().size());
        List<SearchParam> group = criteria.getOrParamsList().get(0);
        assertSame(a, group.get(0));
        assertSame(b, group.get(1));

        assertEquals("name", criteria.getOrderByKey());
        assertFalse(criteria.isOrderAscending());
    }
}
