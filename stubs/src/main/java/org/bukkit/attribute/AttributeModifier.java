// Stand-in for the server's Bukkit API.
package org.bukkit.attribute;

/** An amount added to an attribute. */
public class AttributeModifier {

    private final double amount;

    public AttributeModifier(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }
}
