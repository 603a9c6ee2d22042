package sheridan.gunscraft.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.entities.projectile.utils.HeadBox;
import sheridan.gunscraft.items.guns.IGenericGun;

/**
 * Holds the common config spec and per-gun multipliers. Entries are parsed while the list values
 * are validated, and again each time the config loads, and the getters read the resulting maps.
 */
@Mod.EventBusSubscriber(modid = "gunscraft", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonConfig {


    /**
     * Keyed by gun item. A value is the clamped damage factor from "damage_modify". A gun with no
     * entry gets 1.0.
     */
    private static final Map<Item, Float> damageModifyMap = new HashMap<>();

    private static final Map<Item, Float> speedModifyMap = new HashMap<>();

    private static final Map<Item, Float> rangeModifyMap = new HashMap<>();




    /**
     * These bounds are used both to clamp the parsed factors and to build the range text shown in
     * the config comments, so the two always agree.
     */
    private static final float MAX_DAMAGE_FACTOR = 100.0f;
    private static final float MIN_DAMAGE_FACTOR = 0.1f;
    private static final float MAX_SPEED_FACTOR = 30.0f;
    private static final float MIN_SPEED_FACTOR = 0.1f;
    public static final float MAX_BULLET_SPEED = 30.0f;
    public static final float MAX_HEADSHOT_DAMAGE_FACTOR = 5.0f;
    public static final float MIN_HEADSHOT_DAMAGE_FACTOR = 1.0f;
    public static final float MAX_RANGE_FACTOR = 5.0f;
    public static final float MIN_RANGE_FACTOR = 0.25f;


    /**
     * Gives text such as "0.1 ~ 100.0", taken straight from the float constants.
     */
    static String damageFactorRange = MIN_DAMAGE_FACTOR + " ~ " + MAX_DAMAGE_FACTOR;
    static String speedFactorRange = MIN_SPEED_FACTOR + " ~ " + MAX_SPEED_FACTOR;
    static String headshotFactorRange = MIN_HEADSHOT_DAMAGE_FACTOR + " ~ " + MAX_HEADSHOT_DAMAGE_FACTOR;
    static String rangeFactorRange = MIN_RANGE_FACTOR + " ~ " + MAX_RANGE_FACTOR;
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static ForgeConfigSpec.BooleanValue shotBreakGlass;
    public static ForgeConfigSpec.BooleanValue shotActiveRedstone;
    public static ForgeConfigSpec.BooleanValue creativeModeUseAmmo;
    public static ForgeConfigSpec.BooleanValue enableVendingMachine;
    public static ForgeConfigSpec.BooleanValue printDealCredit;
    public static ForgeConfigSpec.BooleanValue enableHeadShot;
    public static ForgeConfigSpec.IntValue maxBulletLifeLength;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> damageModify;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> speedModify;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> headshotModify;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> rangeModify;

    public static ForgeConfigSpec SPEC;

    static{

        // Each comment() call attaches to the next define, so every comment must stay directly
        // before its own value.
        BUILDER.comment("Can bullet break glass block\n子弹可以击碎玻璃块");
        shotBreakGlass = BUILDER.define("shot_break_glass",true);

        BUILDER.comment("Can bullet active redstone signal when hit 'Target Block'\n" +
                "子弹击中‘标靶方块’时激活其红石信号");
        shotActiveRedstone = BUILDER.define("shot_active_redstone",true);

        BUILDER.comment("The maximum tick value that the bullet entity can " +
                "exist, if it exceeds this value, the bullet entity will be " +
                "destroyed no matter what, in general you do not need to change this value\n" +
                "子弹实体能存在的最大tick值，如果超过这个值，则无论如何子弹实体都会被销毁，" +
                "一般情况下你不需要改动这个值");
        // The value must be between 10 and 500 ticks.
        maxBulletLifeLength = BUILDER.defineInRange("max_bullet_life_length",100,10,500);

        BUILDER.comment("Creative use ammo\n创造模式消耗子弹");
        creativeModeUseAmmo = BUILDER.define("creative_mode_use_ammo",false);

        BUILDER.comment("Modify gun's damage, please write gun's registry name and damage factor like these examples, !!!no space!!!  " +
                "!!!damage factor should between " + damageFactorRange + "!!!\n" +
                "自定义枪械的伤害乘数，以下是例子，！！！不要有空格！！！  ！！！伤害乘数需要介于" + damageFactorRange + "之间！！！");
        // Passing this validator also stores the entry in damageModifyMap.
        damageModify = BUILDER.defineListAllowEmpty("damage_modify", List.of("gunscraft:akm=1.0", "gunscraft:m4a1=1.0"), CommonConfig::verifyDamageModify);

        BUILDER.comment("Modify gun's bullet speed, same grammar with damage modify, factor should between " + speedFactorRange + "!!! " +
                "!!!whatever factor is, bullet speed always les than" + MAX_BULLET_SPEED + "!!!\n" +
                "自定义枪械的子弹初速乘数，语法与伤害乘数定义一样，乘数需要介于" + speedFactorRange + "之间！！！ " +
                "！！！无论乘数是多少，最终的子弹速度不会超过 " + MAX_BULLET_SPEED + "！！！");
        speedModify = BUILDER.defineListAllowEmpty("speed_modify", List.of("gunscraft:akm=1.0", "gunscraft:m4a1=1.0"), CommonConfig::verifySpeedModify);

        BUILDER.comment("Modify gun's bullet effective range, same grammar with damage modify," +
                " factor should between " + rangeFactorRange + "\n" +
                "自定义枪械的子弹有效范围乘数，语法与伤害乘数定义一样，乘数需要介于" + rangeFactorRange + "之间");
        rangeModify = BUILDER.defineListAllowEmpty("range_modify", List.of("gunscraft:akm=1.0", "gunscraft:m4a1=1.0"), CommonConfig::verifyRangeModify);

        BUILDER.comment("Enable vending machine\n启用自动售货机");
        enableVendingMachine = BUILDER.define("enable_vending_machine",true);

        BUILDER.comment("Vending machine print deal credit ticket for player\n自动售货机交易完成后为玩家打印交易凭据");
        printDealCredit = BUILDER.define("print_deal_credit",true);

        BUILDER.comment("Enable head shot\n启用爆头判定");
        enableHeadShot = BUILDER.define("enable_head_shot",true);

        BUILDER.comment("Set the headshot parameters. The following are the parameters of the registered minecraft original creatures.\n" +
                "You just need to add a custom project that mimics the existing project format.\n" +
                "First parameter: headshot damage multiplier("+headshotFactorRange+")" +
                "\nSecond parameter: the size of the head bounding box (which is a cube) relative to the original mob bounding box\n" +
                "Third parameter: the height of the center of the head bounding box " +
                "relative to the original mob bounding box (0 for the bottom of the foot, 1 for the top of the head)\n" +
                "配置headshot参数，以下是已经注册好的minecraft原版生物的参数，\n" +
                "你只需要仿照已有的项目格式添加自定义项目就行了。\n" +
                "第一个参数：headshot伤害倍数（"+headshotFactorRange+"）" +
                "\n第二个参数：头部碰撞箱（这是一个正方体）相对于原生物碰撞箱的大小\n" +
                "第三个参数：头部碰撞箱中心相对于相对于原生物碰撞箱的高度（脚底为0，头顶为1）");
        // Each entry is "entity=damageFactor,boxSize,centerHeight". A list entry is kept only if
        // HeadBox.parseAndInit can parse it.
        headshotModify = BUILDER.defineListAllowEmpty("headshot_modify", List.of(
                "minecraft:zombie=2.0,0.75,0.8",
                "minecraft:husk=2.0,0.8,0.82",
                "minecraft:zombified_piglin=2.0,0.85,0.8",
                "minecraft:piglin_brute=2.0,0.85,0.8",
                "minecraft:piglin=2.0,0.85,0.8",
                "minecraft:enderman=2.0,0.85,0.825",
                "minecraft:drowned=2.0,0.75,0.8",
                "minecraft:zombie_villager=2.0,0.9,0.8",
                "minecraft:pillager=2.0,0.9,0.8",
                "minecraft:evoker=2.0,0.9,0.8",
                "minecraft:villager=1.5,0.9,0.8",
                "minecraft:wandering_trader=1.5,0.9,0.8",
                "minecraft:vindicator=2.0,0.9,0.8",
                "minecraft:witch=2.0,0.9,0.8",
                "minecraft:blaze=2.0,0.75,0.8",
                "minecraft:skeleton=2.0,0.75,0.8",
                "minecraft:player=1.5,0.7,0.82",
                "minecraft:iron_golem=1.5,0.5,0.82",
                "minecraft:snow_golem=1.5,0.9,0.8",
                "minecraft:vex=2.0,0.9,0.65",
                "minecraft:warden=2.0,1.0,0.8",
                "minecraft:creeper=2.0,0.8,0.75"), CommonConfig::verifyHeadShotModify);

        // The spec is built only after every value is defined. Values defined after this line
        // would not be part of SPEC.
        SPEC = BUILDER.build();
    }

    /**
     * Before the config is loaded, get() throws. Each getter below catches that and returns a
     * fixed fallback instead.
     */
    public static boolean getCreativeModeUseAmmo() {
        try {
            return creativeModeUseAmmo.get();
        }catch (Exception e){
            return false;
        }
    }

    public static boolean getEnableHeadShot() {
        try {
            return enableHeadShot.get();
        }catch (Exception e){
            return true;
        }
    }

    public static int getMaxBulletLifeLength(){
        try{
            return maxBulletLifeLength.get();
        }catch (Exception e){
            // This fallback matches the defined default of 100.
            return 100;
        }
    }

    /**
     * Returns 1.0 for a gun with no valid entry, so its damage is left unchanged.
     */
    public static float getDamageModify(Item item){
        if(damageModifyMap.containsKey(item)){
            return damageModifyMap.get(item);
        }
        return 1.0f;
    }

    public static float getRangeModify(Item item){
        if(rangeModifyMap.containsKey(item)){
            return rangeModifyMap.get(item);
        }
        return 1.0f;
    }

    public static float getSpeedModify(Item item){
        if(speedModifyMap.containsKey(item)){
            return speedModifyMap.get(item);
        }
        return 1.0f;
    }

    public static boolean getShotBreakGlass(){
        try {
            return shotBreakGlass.get();
        } catch (Exception e) {
            // This fallback is false, while the defined default is true.
            return false;
        }
    }

    public static boolean getEnableVendingMachine(){
        try {
            return enableVendingMachine.get();
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean getPrintDealCredit(){
        try {
            return printDealCredit.get();
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean getShotActiveRedstone(){
        try {
            return shotActiveRedstone.get();
        } catch (Exception e) {
            // This fallback is false, while the defined default is true.
            return false;
        }
    }

    /**
     * The maps are filled while the lists are validated, so on every load and reload of this
     * config they are emptied and filled again from the lists as they now stand. An entry taken
     * out of the file then no longer applies.
     */
    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent event){
        if(event.getConfig().getSpec() != SPEC) return;
        damageModifyMap.clear();
        speedModifyMap.clear();
        rangeModifyMap.clear();
        HeadBox.HEAD_BOXES.clear();
        damageModify.get().forEach(CommonConfig::verifyDamageModify);
        speedModify.get().forEach(CommonConfig::verifySpeedModify);
        rangeModify.get().forEach(CommonConfig::verifyRangeModify);
        headshotModify.get().forEach(CommonConfig::verifyHeadShotModify);
    }

    private static boolean verifyDamageModify(Object object){
        return verifyModify(object,damageModifyMap,MIN_DAMAGE_FACTOR,MAX_DAMAGE_FACTOR);
    }

    private static boolean verifyRangeModify(Object object){
        return verifyModify(object,rangeModifyMap,MIN_RANGE_FACTOR,MAX_RANGE_FACTOR);
    }

    private static boolean verifySpeedModify(Object object){
        return verifyModify(object,speedModifyMap,MIN_SPEED_FACTOR,MAX_SPEED_FACTOR);
    }

    private static boolean verifyHeadShotModify(Object object){
        if(object instanceof String str){
            // An empty string is rejected as invalid.
            if("".equals(str) || str.length()<=0){
                return false;
            }
            return HeadBox.parseAndInit(str)!=null;
        }
        return false;
    }

    /**
     * Validation and loading happen in one step. Every entry accepted here is written into
     * modifyMap. An entry is rejected unless it names a registered item that is an IGenericGun.
     */
    private static boolean verifyModify(Object object,Map<Item,Float> modifyMap,float min,float max){
        if(object instanceof String str){
            if("".equals(str) || str.length()<=0){
                return false;
            }
            // The entry must contain exactly one '='. "gunscraft:akm=1.0" is accepted.
            // "gunscraft:akm=" splits to one part and "a=b=c" splits to three, so both are
            // rejected.
            String[] args = str.split("=");
            if(args.length==2){
                try {
                    // An invalid resource location throws here, and the outer catch turns that
                    // into a rejection.
                    ResourceLocation name = new ResourceLocation(args[0]);
                    if(!ForgeRegistries.ITEMS.containsKey(name)){
                        return false;
                    }
                    final Item item = ForgeRegistries.ITEMS.getValue(name);
                    if(!(item instanceof IGenericGun)) return false;
                    float modify = 1.0f;
                    try {
                        modify = Float.parseFloat(args[1]);
                        // The factor is made positive first and then clamped. For damage, "-3"
                        // becomes 3.0, "0.01" becomes 0.1 and "200" becomes 100.0.
                        modify = Math.abs(modify);
                        modify = Math.max(modify,min);
                        modify = Math.min(modify,max);
                    } catch (Exception e) {

                    }
                    // A repeated gun name overwrites its earlier entry, so the last one in the
                    // list wins.
                    modifyMap.put(item,modify);
                    return true;
                } catch (Exception e) {

                }

            }
        }
        return false;
    }

}
