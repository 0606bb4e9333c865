// Stands in for Once's CountChecker (com.jonathanfinerty.once), which no registry serves: the
// test on how many times a tag was done, as made by Amount.
package com.jonathanfinerty.once;

public interface CountChecker {

    boolean check(int count);
}
