/*
 * Carries a spending total, a bonus amount and a list of Order objects for one finance summary.
 */
package ua.obbevik.domain.beans;

import java.util.List;

public class Finances {
    /**
     * Boxed Double, so unset totals read as null rather than zero; callers that unbox must check
     * first.
     */
    private Double totalSpend;
    private Double bonuses;
    private List<Order> orders = null;

    public Double getTotalSpend() {
        return totalSpend;
    }

    public void setTotalSpend(Double totalSpend) {
        this.totalSpend = totalSpend;
    }

    public Double getBonuses() {
        return bonuses;
    }

    public void setBonuses(Double bonuses) {
        this.bonuses = bonuses;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
