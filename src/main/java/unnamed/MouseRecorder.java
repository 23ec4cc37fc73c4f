/*
 * Samples the mouse position and last-move time into three parallel 500-slot arrays every 50 ms
 * while running is true, taking lock around each write and stopping once the slots are full. The
 * same file holds three unrelated static helpers. sortParallel is a quicksort over two parallel
 * arrays. drawMinimapMarkers renders the minimap sprite with dots for icons, ground items, NPCs,
 * players, hint arrows, the walk destination and the local player. clearSceneCache drops
 * references to the cached scene arrays.
 */
package unnamed;

import net.runelite.rs.api.RSMouseRecorder;

public class MouseRecorder implements Runnable, RSMouseRecorder
{
    /**
     * Both recording loops keep sampling while this is true; nothing in this file sets it false.
     */
    boolean running = true;
    /**
     * Guards index and the three sample arrays; the sampling loops hold it only while writing one
     * sample.
     */
    Object lock;

    /**
     * Slot for the next sample, held in a scaled form. getIndex reads it with the same factor the
     * loops use to pick a slot.
     */
    int index;

    /**
     * xs, ys and millis are parallel: slot n of each belongs to the same sample.
     */
    int[] xs;

    int[] ys;

    long[] millis;

    static final int SAMPLE_STEP = 2;

    // Quicksorts keys and applies the same swaps to values, keeping the pairs together.
    public static void sortParallel(int[] keys, int[] values, int start, int end, int guard) {
        // start and end are inclusive. When start >= end the call returns at once, so empty and
        // single-element ranges need no work. guard must be 684237694 or the checks throw; the
        // recursive calls pass that value.
        try {
            if (start < end) {
                if (guard != 684237694) {
                    throw new IllegalStateException();
                }

                // The middle element is swapped to end and used as the pivot; pivotKey and pivotValue
                // keep the pivot pair until it is placed at i.
                int pivot = (start + end) / 2;
                // i marks the boundary: slots start..i-1 hold keys that passed the less-than test.
                int i = start;
                int pivotKey = keys[pivot];
                keys[pivot] = keys[end];
                keys[end] = pivotKey;
                int pivotValue = values[pivot];
                values[pivot] = values[end];
                values[end] = pivotValue;
                // An element equal to the pivot goes left only when j is odd, so runs of equal
                // keys split across both sides. For example, with pivotKey = 5, at j = 3 the test
                // is 5 < 6 and the 5 moves left; at j = 4 it is 5 < 5 and the 5 stays right.
                int biasMask;
                // Adding 1 to Integer.MAX_VALUE would overflow to Integer.MIN_VALUE and wrongly
                // make nothing pass the test, so the bias is turned off for that pivot.
                if (Integer.MAX_VALUE == pivotKey) {
                    if (guard != 684237694) {
                        throw new IllegalStateException();
                    }

                    biasMask = 0;
                } else {
                    biasMask = 1;
                }

                for (int j = start; j < end; ++j) {
                    if (guard != 684237694) {
                        throw new IllegalStateException();
                    }

                    if (keys[j] < pivotKey + (j & biasMask)) {
                        if (guard != 684237694) {
                            throw new IllegalStateException();
                        }

                        int temp = keys[j];
                        keys[j] = keys[i];
                        keys[i] = temp;
                        temp = values[j];
                        values[j] = values[i];
                        values[i++] = temp;
                    }
                }

                // The pivot pair moves to i, and the recursion skips i. For example, keys [3,1,2]
                // with range 0..2: the pivot 1 swaps to the end, giving [3,2,1]. At j=0 the test
                // is 3<1 and fails; at j=1 it is 2<2 and fails. So i stays 0, and placing the
                // pivot gives [1,2,3].
                keys[end] = keys[i];
                keys[i] = pivotKey;
                values[end] = values[i];
                values[i] = pivotValue;
                sortParallel(keys, values, start, i - 1, 684237694);
                sortParallel(keys, values, i + 1, end, 684237694);
            }
        } catch (RuntimeException e) {
            throw RuntimeErrors.wrap(e, "dq.ai()");
        }
    }

    /**
     * Each array has 500 slots, the limit the recording loops check before writing.
     */
    MouseRecorder() {
        this.lock = new Object();
        this.index = 0;
        this.xs = new int[500];
        this.ys = new int[500];
        this.millis = new long[500];
    }

    @Override
    public void run() {
        // Each pass takes the lock, writes one sample if the index is below 500, then sleeps
        // outside the lock so other holders can get in. When the slots are full the loop keeps
        // sleeping without recording.
        try {
            while (this.running) {
                synchronized (this.lock) {
                    if (this.index * 418643179 < 500) { // 500 each * 16 bytes = 8000 bytes

                        this.xs[this.index * 418643179] = 1745816793 * MouseHandler.mouseX;
                        this.ys[this.index * 418643179] = -1780921337 * MouseHandler.mouseY;
                        this.millis[this.index * 418643179] = 8022585521766189491L * MouseHandler.lastMoveMillis;
                        this.index -= 2016883773;
                    }
                }

                ThreadUtil.sleep(50L);
            }

        } catch (RuntimeException e) {
            throw RuntimeErrors.wrap(e, "dq.run()");
        }
    }

    /**
     * The guard checks fire only when guard is at least 1609458016. If the sprite mask is missing,
     * nothing is drawn and redrawFlags is left unchanged. Drawing is clipped to the mask's
     * bounding box. Minimap states 2 and 5 fill the mask with colour 0 instead of drawing the map.
     * Later dots overlay earlier ones: icons, ground items, NPCs, players, hint arrows, the
     * destination flag, then the local player's square.
     */
    static final void drawMinimapMarkers(Widget widget, int x, int y, int index, int guard) {
        try {
            RenderSync.sync(1019496566);
            SpriteMask mask = widget.getSpriteMask(Archives.sprites, false, -2041149095);
            if (mask == null) {
                if (guard >= 1609458016) {
                    return;
                }
            } else {
                Rasterizer.setClip(x, y, mask.width * 2078688393 + x, y + mask.height * -527389665);
                if (997632745 * client.minimapState != 2) {
                    if (guard >= 1609458016) {
                        throw new IllegalStateException();
                    }

                    if (997632745 * client.minimapState != 5) {
                        if (guard >= 1609458016) {
                            return;
                        }

                        int angle = -2009099817 * client.cameraAngle & 2047;
                        // Dividing a fine coordinate by 32 gives minimap pixels, which is 4 pixels
                        // per 128-unit tile. The y term is subtracted from 464 because sprite rows
                        // grow downward.
                        int centerX = -1682415597 * Players.localPlayer.x / 32 + 48;
                        int centerY = 464 - 261390341 * Players.localPlayer.y / 32;
                        MinimapView.sprite.drawRotatedMasked(x, y, mask.width * 2078688393, mask.height * -527389665, centerX, centerY, angle, 256, mask.xStarts, mask.xWidths);

                        for (int i = 0; i < 1124792061 * client.mapIconCount; ++i) {
                            if (guard >= 1609458016) {
                                throw new IllegalStateException();
                            }

                            // tile*4+2 centres the dot in the tile's 4-pixel cell, measured from
                            // the player. For example, icon tile 10 with player x 1280 gives 42 -
                            // 40 = 2.
                            int dotX = client.mapIconXs[i] * 4 + 2 - -1682415597 * Players.localPlayer.x / 32;
                            int dotY = client.mapIconYs[i] * 4 + 2 - 261390341 * Players.localPlayer.y / 32;
                            MinimapIcons.drawDot(x, y, dotX, dotY, client.mapIcons[i], mask, -864065387);
                        }

                        // Scans the full 104 by 104 grid on the current plane. A tile gets a
                        // single dot if it has any ground item entry, however many items it holds.
                        for (int tileX = 0; tileX < 104; ++tileX) {
                            if (guard >= 1609458016) {
                                throw new IllegalStateException();
                            }

                            for (int tileY = 0; tileY < 104; ++tileY) {
                                if (guard >= 1609458016) {
                                    return;
                                }

                                if (client.groundItems[-1215891921 * Scene.plane][tileX][tileY] != null) {
                                    if (guard >= 1609458016) {
                                        throw new IllegalStateException();
                                    }

                                    int dotX = tileX * 4 + 2 - -1682415597 * Players.localPlayer.x / 32;
                                    int dotY = tileY * 4 + 2 - 261390341 * Players.localPlayer.y / 32;
                                    MinimapIcons.drawDot(x, y, dotX, dotY, MapDots.sprites[0], mask, -864065387);
                                }
                            }
                        }

                        // An NPC whose definition has transforms is resolved through transform,
                        // which may yield null. A dot is drawn only when the resolved definition
                        // has both drawMapDot and isInteractable set.
                        for (int i = 0; i < 342022333 * client.npcCount; ++i) {
                            Npc npc = client.npcs[client.npcIndices[i]];
                            if (null != npc) {
                                if (guard >= 1609458016) {
                                    throw new IllegalStateException();
                                }

                                if (npc.isVisible((short)16409)) {
                                    NpcDefinition definition = npc.definition;
                                    if (null != definition) {
                                        if (guard >= 1609458016) {
                                            throw new IllegalStateException();
                                        }

                                        if (definition.transforms != null) {
                                            if (guard >= 1609458016) {
                                                throw new IllegalStateException();
                                            }

                                            definition = definition.transform((byte)14);
                                        }
                                    }

                                    if (null != definition) {
                                        if (guard >= 1609458016) {
                                            return;
                                        }

                                        if (definition.drawMapDot && definition.isInteractable) {
                                            if (guard >= 1609458016) {
                                                return;
                                            }

                                            int dotX = -1682415597 * npc.x / 32 - -1682415597 * Players.localPlayer.x / 32;
                                            int dotY = 261390341 * npc.y / 32 - Players.localPlayer.y * 261390341 / 32;
                                            MinimapIcons.drawDot(x, y, dotX, dotY, MapDots.sprites[1], mask, -864065387);
                                        }
                                    }
                                }
                            }
                        }

                        int playerCount = WorldState.playerCount * -880622585;
                        int[] playerIndices = WorldState.playerIndices;

                        // Players are ranked by sprite. A friend gets 3; otherwise both players on
                        // the same non-zero team get 4 and continue skips the later checks. After
                        // that, a friends chat member gets 5, a clan member gets 6, and everyone
                        // else gets 2. The local player is skipped here and drawn later as a
                        // square.
                        for (int i = 0; i < playerCount; ++i) {
                            if (guard >= 1609458016) {
                                throw new IllegalStateException();
                            }

                            Actor player = client.players[playerIndices[i]];
                            if (null != player) {
                                if (guard >= 1609458016) {
                                    throw new IllegalStateException();
                                }

                                if (player.isVisible((short)24061)) {
                                    if (guard >= 1609458016) {
                                        throw new IllegalStateException();
                                    }

                                    if (!player.hidden) {
                                        if (guard >= 1609458016) {
                                            throw new IllegalStateException();
                                        }

                                        if (Players.localPlayer != player) {
                                            int dotX = player.x * -1682415597 / 32 - -1682415597 * Players.localPlayer.x / 32;
                                            int dotY = player.y * 261390341 / 32 - Players.localPlayer.y * 261390341 / 32;
                                            if (player.isFriend(1732942306)) {
                                                if (guard >= 1609458016) {
                                                    throw new IllegalStateException();
                                                }

                                                MinimapIcons.drawDot(x, y, dotX, dotY, MapDots.sprites[3], mask, -864065387);
                                            } else {
                                                if (Players.localPlayer.team * -694155901 != 0) {
                                                    if (guard >= 1609458016) {
                                                        return;
                                                    }

                                                    if (0 != player.team * -694155901) {
                                                        if (guard >= 1609458016) {
                                                            throw new IllegalStateException();
                                                        }

                                                        if (Players.localPlayer.team * -694155901 == player.team * -694155901) {
                                                            MinimapIcons.drawDot(x, y, dotX, dotY, MapDots.sprites[4], mask, -864065387);
                                                            continue;
                                                        }
                                                    }
                                                }

                                                if (player.isFriendsChatMember(-1964405610)) {
                                                    if (guard >= 1609458016) {
                                                        throw new IllegalStateException();
                                                    }

                                                    MinimapIcons.drawDot(x, y, dotX, dotY, MapDots.sprites[5], mask, -864065387);
                                                } else if (player.isClanMember(1766189372)) {
                                                    if (guard >= 1609458016) {
                                                        throw new IllegalStateException();
                                                    }

                                                    MinimapIcons.drawDot(x, y, dotX, dotY, MapDots.sprites[6], mask, -864065387);
                                                } else {
                                                    MinimapIcons.drawDot(x, y, dotX, dotY, MapDots.sprites[2], mask, -864065387);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (0 != 1145494839 * client.hintArrowType) {
                            if (guard >= 1609458016) {
                                throw new IllegalStateException();
                            }

                            // The arrows are drawn only for cycles whose remainder mod 20 is below
                            // 10, so they blink on for 10 cycles and off for 10.
                            if (-1387447217 * client.cycle % 20 < 10) {
                                // Type 1 points at an NPC and type 10 at a player; each index is
                                // bounds-checked against its array before use. Type 2 points at a
                                // map position converted from the base origin.
                                if (1 == 1145494839 * client.hintArrowType && client.hintArrowNpcIndex * 1249095621 >= 0) {
                                    if (guard >= 1609458016) {
                                        throw new IllegalStateException();
                                    }

                                    if (1249095621 * client.hintArrowNpcIndex < client.npcs.length) {
                                        if (guard >= 1609458016) {
                                            return;
                                        }

                                        Npc npc = client.npcs[client.hintArrowNpcIndex * 1249095621];
                                        if (null != npc) {
                                            if (guard >= 1609458016) {
                                                throw new IllegalStateException();
                                            }

                                            int dotY = 261390341 * npc.y / 32 - Players.localPlayer.y * 261390341 / 32;
                                            int dotX = -1682415597 * npc.x / 32 - -1682415597 * Players.localPlayer.x / 32;
                                            HintArrows.drawOnMinimap(x, y, dotX, dotY, WorldState.markerSprites[1], mask, -2094972164);
                                        }
                                    }
                                }

                                if (2 == client.hintArrowType * 1145494839) {
                                    if (guard >= 1609458016) {
                                        return;
                                    }

                                    int tileX = client.hintArrowX * -147786660 - WorldOrigin.baseX * 321834020 + 2;
                                    int tileY = 995452676 * client.hintArrowY - MapOrigin.baseY * 1843458340 + 2;
                                    HintArrows.drawOnMinimap(x, y, tileX - -1682415597 * Players.localPlayer.x / 32, tileY - Players.localPlayer.y * 261390341 / 32, WorldState.markerSprites[1], mask, -2134578953);
                                }

                                if (10 == 1145494839 * client.hintArrowType) {
                                    if (guard >= 1609458016) {
                                        throw new IllegalStateException();
                                    }

                                    if (client.hintArrowPlayerIndex * 752637337 >= 0) {
                                        if (guard >= 1609458016) {
                                            throw new IllegalStateException();
                                        }

                                        if (client.hintArrowPlayerIndex * 752637337 < client.players.length) {
                                            Actor player = client.players[client.hintArrowPlayerIndex * 752637337];
                                            if (player != null) {
                                                if (guard >= 1609458016) {
                                                    throw new IllegalStateException();
                                                }

                                                int dotY = player.y * 261390341 / 32 - Players.localPlayer.y * 261390341 / 32;
                                                int dotX = -1682415597 * player.x / 32 - -1682415597 * Players.localPlayer.x / 32;
                                                HintArrows.drawOnMinimap(x, y, dotX, dotY, WorldState.markerSprites[1], mask, -2080390146);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A destination of 0 means none is set; sendWalkRequest fills it in when a
                        // walk is sent.
                        if (client.destinationX * 1335999021 != 0) {
                            if (guard >= 1609458016) {
                                throw new IllegalStateException();
                            }

                            int dotX = client.destinationX * 1049028788 + 2 - -1682415597 * Players.localPlayer.x / 32;
                            int dotY = client.destinationY * -1593730204 + 2 - 261390341 * Players.localPlayer.y / 32;
                            MinimapIcons.drawDot(x, y, dotX, dotY, WorldState.markerSprites[0], mask, -864065387);
                        }

                        if (!Players.localPlayer.hidden) {
                            if (guard >= 1609458016) {
                                throw new IllegalStateException();
                            }

                            // Draws a white 3x3 square centred on the mask's middle, where the
                            // local player sits on the rotated map.
                            int middleX = x + 2078688393 * mask.width / 2;
                            int middleY = y + mask.height * -527389665 / 2;
                            Rasterizer.fillRect(middleX - 1, middleY - 1, 3, 3, 16777215);
                        }
                    } else {
                        Rasterizer.fillMask(x, y, 0, mask.xStarts, mask.xWidths);
                    }
                } else {
                    Rasterizer.fillMask(x, y, 0, mask.xStarts, mask.xWidths);
                }

                // Marks widget slot index for redraw; this happens on every path that found a
                // mask.
                client.redrawFlags[index] = true;
            }
        } catch (RuntimeException e) {
            throw RuntimeErrors.wrap(e, "dq.nm()");
        }
    }

    /**
     * Sets twelve static scene arrays to null so their memory can be reclaimed. guard is not read.
     */
    static void clearSceneCache(int guard) {
        try {
            UnderlayCache.ids = null;
            OverlayCache.ids = null;
            ShapeCache.shapes = null;
            RotationCache.rotations = null;
            LightCache.levels = null;
            FlagCache.flags = null;
            LightCache.shades = null;
            HueCache.values = null;
            SaturationCache.values = null;
            LightnessCache.values = null;
            MultiplierCache.values = null;
            CountCache.values = null;
        } catch (RuntimeException e) {
            throw RuntimeErrors.wrap(e, "dq.aw()");
        }
    }

    /**
     * Does the same sampling as run, but without wrapping a RuntimeException.
     */
    public void recordLoop() {
        while (this.running) {
            synchronized (this.lock) {
                if (this.index * 418643179 < 500) {
                    this.xs[this.index * 418643179] = 1745816793 * MouseHandler.mouseX;
                    this.ys[this.index * 418643179] = -1780921337 * MouseHandler.mouseY;
                    this.millis[this.index * 418643179] = 8022585521766189491L * MouseHandler.lastMoveMillis;
                    this.index -= 2016883773;
                }
            }

            ThreadUtil.sleep(50L);
        }
    }

    public void setIndex(int index) {
        // Stores the index in the scaled form that getIndex and the loops read back.
        this.index = index * -2016883773;
    }

    public int getIndex() {
        return index * 418643179;
    }

    public int[] getXs() {
        return xs;
    }

    public void setXs(int[] xs) {
        // Replacing xs, ys or millis does not take the lock. A new array must still have room for
        // every slot below 500, because the loops check only that bound.
        this.xs = xs;
    }

    public int[] getYs() {
        return ys;
    }

    public void setYs(int[] ys) {
        this.ys = ys;
    }

    public long[] getMillis() {
        return millis;
    }

    public void setMillis(long[] millis) {
        this.millis = millis;
    }
}
