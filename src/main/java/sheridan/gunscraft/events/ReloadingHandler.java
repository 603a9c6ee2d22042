/*
 * Drives client-side gun reloads as at most one task per hand, held in a shared singleton. setTask
 * installs a task for a gun stack and stamps its start time. tick, called repeatedly, advances the
 * main-hand task before the off-hand one, then clears each task once it completes and stamps its
 * end time. GenericReloadTask counts ticks while the same stack stays held. It tells the server
 * when reloading starts, nears its finish or is abandoned, and plays sound points as its tick
 * passes them.
 */
package sheridan.gunscraft.events;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.animation.keyFrame.FrameAnimation;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.ReloadGunPacket;

@OnlyIn(Dist.CLIENT)
public class ReloadingHandler {
    public static ReloadingHandler INSTANCE = new ReloadingHandler();
    public IReloadingTask taskMain;
    public IReloadingTask taskOff;
    private long lastStartReloadMain;
    private long lastStartReloadOff;
    private long lastEndReloadMain;
    private long lastEndReloadOff;

    /**
     * Set from outside; getGenericReloadFlag reports it only while a task runs, and tick clears it
     * once both hands are idle.
     */
    private boolean usingGenericReload = false;

    public void setUsingGenericReload(boolean usingGenericReload) {
        this.usingGenericReload = usingGenericReload;
    }

    public boolean getGenericReloadFlag() {
       return usingGenericReload && isReloading();
    }

    public long getLastStartReloadTime(boolean mainHand) {
        return mainHand ? lastStartReloadMain : lastStartReloadOff;
    }

    public long getLastEndReloadTime(boolean mainHand) {
        return mainHand ? lastEndReloadMain : lastEndReloadOff;
    }

    public boolean isReloading(){
        return taskMain != null || taskOff != null;
    }

    /**
     * Drops the hand's task without stamping an end time, so getLastEndReloadTime keeps the
     * previous finish.
     */
    public void breakTask(boolean mainHand){
       if(mainHand){
           taskMain = null;
           lastStartReloadMain = 0;
       }else{
           taskOff = null;
           lastStartReloadOff = 0;
       }
    }

    /**
     * Rejects stacks whose item is not an IGenericGun. A hand with no task takes the new one. A
     * hand already reloading is replaced only when ItemStack.m_150942_ returns false for the two
     * stacks, so resubmitting the same stack returns false and keeps the original start time.
     */
    public boolean setTask(IReloadingTask task) {
        if(!(task.getStack().m_41720_() instanceof IGenericGun)) return false;
        if(task.isMainHand()){
            if(taskMain == null) {
                taskMain = task;
                lastStartReloadMain = System.currentTimeMillis();
                return true;
            }else if(!ItemStack.m_150942_(taskMain.getStack(),task.getStack())){
                taskMain = task;
                lastStartReloadMain = System.currentTimeMillis();
                return true;
            }
        }else{
            if(taskOff == null) {
                taskOff = task;
                lastStartReloadOff = System.currentTimeMillis();
                return true;
            }else if(!ItemStack.m_150942_(taskOff.getStack(),task.getStack())){
                taskOff = task;
                lastStartReloadOff = System.currentTimeMillis();
                return true;
            }
        }
        return false;
    }

    public void tick(){
        // Nothing advances while Minecraft.m_91087_().m_91104_() is true.
        if(!Minecraft.m_91087_().m_91104_()) {
            if (taskMain == null && taskOff == null) {
                usingGenericReload = false;
                return;
            }
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                // Only the player whose id equals Clients.clientPlayerId and for whom m_5833_ is
                // false drives the tasks.
                if(player.m_19879_() == Clients.clientPlayerId && !player.m_5833_()) {
                    // point is the tick increment handed to each task. The off-hand task gets 1
                    // only if the main hand has no task or its task finished this call. While the
                    // main task still runs, the off-hand receives 0 and its count stays put, so
                    // the hands reload one after another.
                    int point = 1;
                    if (taskMain != null) {
                        taskMain.tick(player, point);
                        if (taskMain.isCompleted()) {
                            taskMain = null;
                            lastStartReloadMain = 0;
                            lastEndReloadMain = System.currentTimeMillis();
                        } else {
                            point--;
                        }
                    }
                    if (taskOff != null) {
                        taskOff.tick(player, point);
                        if (taskOff.isCompleted()) {
                            taskOff = null;
                            lastStartReloadOff = 0;
                            lastEndReloadOff = System.currentTimeMillis();
                        }
                    }
                }
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class GenericReloadTask implements IReloadingTask{
        public ItemStack stack;
        public int reloadLength;
        public int tick;
        public boolean mainHand;
        public boolean completed;
        public boolean isFullReload;
        public List<FrameAnimation.SoundPoint> soundPoints;
        /**
         * Index of the last sound point played; starting at -1 makes the first handleSound call
         * always play one.
         */
        private int prevSoundIndex;
        /**
         * Ensures the start packet goes out once, on the first tick that finds a matching held
         * stack.
         */
        private boolean firstTick;

        public GenericReloadTask(ItemStack stack, int reloadLength, boolean mainHand, boolean isFullReload){
            this.stack = stack;
            this.reloadLength = reloadLength;
            this.tick = 0;
            this.mainHand = mainHand;
            this.isFullReload = isFullReload;
            this.prevSoundIndex = -1;
            this.soundPoints = Clients.getClientReloadSoundList(stack.m_41720_(),isFullReload);
            firstTick = true;
        }

        @Override
        public boolean isCompleted() {
            return completed;
        }

        @Override
        public void tick(Player clientPlayer, int point) {
            ItemStack heldStack = mainHand ? clientPlayer.m_21205_() : clientPlayer.m_21206_();
            // Progress counts only while the hand holds a stack that m_150942_ matches with the
            // task's stack. Otherwise the task ends at once and the server is told the reload
            // ended without finishing.
            if(ItemStack.m_150942_(heldStack,stack)){
                tick += point;
                if(firstTick){
                    PacketHandler.simpleChannel.sendToServer(new ReloadGunPacket(mainHand,false,true));//start reload
                    firstTick = false;
                }
                // Cleared on every held tick, so main-hand aiming stays off during a reload of
                // either hand.
                Clients.mainHandStatus.aiming = false;
            }else{
                completed = true;
                PacketHandler.simpleChannel.sendToServer(new ReloadGunPacket(mainHand,false,false));//end reload tell server
            }
            handleSound();
            // the finish packet is sent two ticks before the task ends, once: on the tick that reaches
            // that point, not again while a waiting off-hand task holds there, and never for an
            // abandoned task
            if(!completed && point > 0 && reloadLength - tick == 2){
                finishReload(false);
            }
            // Example: with reloadLength 40 and point 1, the finish packet goes out when tick
            // reaches 38. The task is marked completed at tick 40, and the handler clears it in
            // that same call.
            if(tick >= reloadLength) {
                finishReload(true);
            }
        }

        @Override
        public ItemStack getStack() {
            return stack;
        }

        @Override
        public boolean isMainHand() {
            return mainHand;
        }

        private void handleSound(){
            if(soundPoints == null || soundPoints.size() <= 0) return;
            // i is one less than the index m_14049_ returns for the predicate tick <
            // soundPoints.get(k).tick, clamped to 0. A sound plays only when i differs from the
            // last one played, so each index sounds once as tick moves forward.
            int i  = Math.max(0, Mth.m_14049_(0, soundPoints.size(), k -> tick < soundPoints.get(k).tick) - 1);
            if(i != prevSoundIndex){
                soundPoints.get(i).playSound();
                prevSoundIndex = i;
            }
        }

        /**
         * clear=true only marks the task completed, for the handler to remove. clear=false sends
         * the packet with its finished flag set and resets the hand's dryFired status, leaving the
         * task running.
         */
        public void finishReload(boolean clear){
            if(clear){
                completed = true;
            }else {
                PacketHandler.simpleChannel.sendToServer(new ReloadGunPacket(mainHand, true, false));//end reload tell server
                if(mainHand)Clients.mainHandStatus.dryFired = false;
                else Clients.offHandStatus.dryFired = false;
            }
        }
    }
}
