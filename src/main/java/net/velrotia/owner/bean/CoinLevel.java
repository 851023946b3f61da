/*
 * One coin-deduction tier: a number of coins paired with the whole-yuan amount they offset. Both
 * are ints that default to zero and are stored without checks.
 */
package net.velrotia.owner.bean;

/**
 * 修车币抵扣档位：使用多少修车币抵扣多少钱
 */
public class CoinLevel {

    /**
     * 使用的修车币数量
     */
    private int coins;
    /**
     * 可抵扣的金额(元)
     */
    private int money;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
