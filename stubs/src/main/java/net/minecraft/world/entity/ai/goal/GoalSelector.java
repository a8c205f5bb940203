// Stand-in for Minecraft 1.21.1 GoalSelector: a mob's goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Map<Goal, Integer> goals = new LinkedHashMap<>();
    /**
     * Goals are only stored; nothing here runs them.
     */
    public void addGoal(int priority, Goal goal) { goals.put(goal, priority); }
}
