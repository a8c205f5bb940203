// Stand-in for Mojang's DataFixerUpper Type: a data-fixer type (only passed as null).
package com.mojang.datafixers.types;

public abstract class Type<A> {}
