/*
 * Sorting with this comparator puts the highest decayed score first; products with equal decayed
 * scores compare as 0.
 */
package io.syrorel.commonlibrary.model;

import java.util.Comparator;

final class Products$1 implements Comparator<Product> {

    public int compare(Product product, Product product1) {
        if (product.getDecayedScore() > product1.getDecayedScore()) {
            return -1;
        }
        if (product.getDecayedScore() < product1.getDecayedScore()) {
            return 1;
        } else {
            return 0;
        }
    }
}
