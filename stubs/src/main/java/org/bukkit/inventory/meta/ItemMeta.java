// Stand-in for the server's Bukkit API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;

/** An item's attribute modifiers. */
public class ItemMeta {

    private final Map<Attribute, List<AttributeModifier>> modifiers = new HashMap<>();

    public boolean hasAttributeModifiers() {
        return !modifiers.isEmpty();
    }

    /** Null when the meta has no modifiers at all, else those for the attribute, possibly none. */
    public Collection<AttributeModifier> getAttributeModifiers(Attribute attribute) {
        return modifiers.isEmpty() ? null : modifiers.getOrDefault(attribute, List.of());
    }

    public void addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        modifiers.computeIfAbsent(attribute, key -> new ArrayList<>()).add(modifier);
    }
}
