/*
 * Drives MouseRecorder from a second thread while mouse moves are dispatched to a canvas, then
 * checks the recorded samples, the stop at 500 samples and the restart after the index is reset.
 * It also checks that sortParallel keeps keys paired with their values, and that clearSceneCache
 * nulls the shared scene arrays. The recorder's arrays are read under recorder.lock while the
 * recording thread runs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import org.junit.jupiter.api.Test;

class MouseRecorderTest
{
   final Canvas canvas = new Canvas();

   /**
    * Every event dispatched on canvas reaches a MouseHandler, and the test expects the recorder to
    * sample the position that the handler takes from those events.
    */
   MouseRecorderTest() {
      canvas.addMouseMotionListener(new MouseHandler());
   }

   void move(int x, int y, long when) {
      // Component.dispatchEvent delivers the event on the calling thread, so the listener has seen
      // the move before this method returns.
      canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, when, 0, x, y, 0, false));
   }

   /**
    * Polls every 5 ms and fails once 5 seconds pass without the condition holding, so a stalled
    * recorder fails the test instead of hanging it.
    */
   static void await(BooleanSupplier condition) {
      long end = System.currentTimeMillis() + 5000;
      while (!condition.getAsBoolean()) {
         assertTrue(System.currentTimeMillis() < end);
         ThreadUtil.sleep(5L);
      }
   }

   static int last(MouseRecorder recorder) {
      // getIndex() - 1 is valid only once the index is above zero, so callers await that first.
      synchronized (recorder.lock) {
         return recorder.getXs()[recorder.getIndex() - 1];
      }
   }

   void records(Function<MouseRecorder, Runnable> loop) {
      MouseRecorder recorder = new MouseRecorder();
      // Moving before the thread starts makes (10, 20, 1000) the first sample.
      move(10, 20, 1000L);
      new Thread(loop.apply(recorder)).start();
      await(() -> recorder.getIndex() > 0);
      move(30, 40, 2000L);
      await(() -> last(recorder) == 30);
      synchronized (recorder.lock) {
         int count = recorder.getIndex();
         assertArrayEquals(new long[] {10, 20, 1000, 30, 40, 2000}, new long[] {recorder.getXs()[0], recorder.getYs()[0], recorder.getMillis()[0], recorder.getXs()[count - 1], recorder.getYs()[count - 1], recorder.getMillis()[count - 1]});
         // Index 499 leaves room for one more sample. The later wait, the 120 ms sleep and the
         // check that the index is still 500 show that recording halts at 500, and ys[499] being
         // 40 shows the last slot took the latest position.
         recorder.setIndex(499);
      }
      await(() -> recorder.getIndex() == 500);
      ThreadUtil.sleep(120L);
      assertEquals(500, recorder.getIndex());
      assertEquals(40, recorder.getYs()[499]);
      // Resetting to 0 shows that recording resumes, and clearing running lets the loop thread
      // end.
      recorder.setIndex(0);
      await(() -> recorder.getIndex() > 0);
      recorder.running = false;
   }

   @Test
   void runRecordsMouseMoves() {
      // Passing the recorder itself runs its run method, while the next test runs recordLoop
      // directly, so both paths must record the same way.
      records(recorder -> recorder);
   }

   @Test
   void recordLoopRecordsMouseMoves() {
      records(recorder -> recorder::recordLoop);
   }

   @Test
   void sortParallelKeepsPairs() {
      // The keys include duplicates, a negative and Integer.MAX_VALUE. Each value is key * 31 + 7,
      // so a value that still matches its key proves the pair moved together; for MAX_VALUE that
      // product overflows, but both sides wrap the same way.
      int[] keys = {5, Integer.MAX_VALUE, 3, 5, -1, Integer.MAX_VALUE, 5, 0};
      int[] values = new int[keys.length];
      for (int i = 0; i < keys.length; ++i) {
         values[i] = keys[i] * 31 + 7;
      }

      // Both bounds are inclusive, so 0 to length - 1 covers the whole array.
      MouseRecorder.sortParallel(keys, values, 0, keys.length - 1, 684237694);

      assertArrayEquals(new int[] {-1, 0, 3, 5, 5, 5, Integer.MAX_VALUE, Integer.MAX_VALUE}, keys);
      for (int i = 0; i < keys.length; ++i) {
         assertEquals(keys[i] * 31 + 7, values[i]);
      }
      // A one-element range from 0 to 0 must change nothing, and one[1] lies outside it.
      int[] one = {9, 1};
      MouseRecorder.sortParallel(one, values, 0, 0, 0);
      assertArrayEquals(new int[] {9, 1}, one);
   }

   @Test
   void clearSceneCacheNullsEveryArray() {
      // Each field first gets a non-null array, so the null checks prove that clearSceneCache
      // cleared it rather than that it began null.
      UnderlayCache.ids = OverlayCache.ids = new short[1][1][1];
      ShapeCache.shapes = RotationCache.rotations = FlagCache.flags = new byte[1][1][1];
      LightCache.levels = new int[1][1][1];
      LightCache.shades = new int[1][1];
      HueCache.values = SaturationCache.values = LightnessCache.values = MultiplierCache.values = CountCache.values = new int[1];

      MouseRecorder.clearSceneCache(0);

      Object[] arrays = {UnderlayCache.ids, OverlayCache.ids, ShapeCache.shapes, RotationCache.rotations, FlagCache.flags, LightCache.levels, LightCache.shades, HueCache.values, SaturationCache.values, LightnessCache.values, MultiplierCache.values, CountCache.values};
      for (Object array : arrays) {
         assertNull(array);
      }
   }
}
