// Stand-in for Mojang's DataFixerUpper Applicative: maps a function over a boxed value.
package com.mojang.datafixers.kinds;

import java.util.function.*;

public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    interface Mu {}

    <T, R> App<F, R> map(Function<? super T, ? extends R> func, App<F, T> ts);
}
