/*
 * Holds nothing but public mutable long fields, with no methods or constructor logic, so every
 * round class works by reading and assigning named fields of one shared instance. The three groups
 * (letter names, w-numbered names and slice-numbered names) sit side by side, and nothing in this
 * class ties one group to another.
 */
package unnamed;

/**
 * The shared words of the bitsliced rounds. Each word holds 64 independent bit lanes; the round
 * classes read and rewrite these fields in place.
 */
public final class CipherState {
    // Words of PermutationRound and SerpentRoundCipher.
    public long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, b;
    /**
     * Java names are case-sensitive, so a and A, or b and B, are separate words; any tool or edit
     * that folds case would merge two distinct fields.
     */
    public long c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aA, aB, aC;
    public long aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX;
    public long aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as;
    public long at, au, av, aw, ax, ay, az, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN;
    public long bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi;
    public long bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, cA, cB, cC, cD;
    public long cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr;
    public long cs, ct, cu, cv, cw, cx, cy, cz;
    // Words of BitsliceBlockFunction and BitslicedSboxRound.
    public long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18;
    /**
     * Every field starts at zero, the Java default for long, and nothing here resets it, so a word
     * keeps whatever the last round left in it until another assignment overwrites it. The w words
     * run from w0 to w164 without gaps, 165 in all.
     */
    public long w19, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35;
    public long w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52;
    public long w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69;
    public long w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86;
    public long w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102;
    public long w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116;
    public long w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130;
    public long w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144;
    public long w145, w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156, w157, w158;
    public long w159, w160, w161, w162, w163, w164;
    // Words of BitslicedRound.
    public long slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10;
    /**
     * The slice numbering has gaps: there is no slice12, slice30, slice43, slice46, slice51,
     * slice55, slice83, slice90, slice109, slice148 or slice156, so code that wants a slice by its
     * number must check that the name exists.
     */
    public long slice11, slice13, slice14, slice15, slice16, slice17, slice18, slice19, slice20, slice21;
    public long slice22, slice23, slice24, slice25, slice26, slice27, slice28, slice29, slice31, slice32;
    public long slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice40, slice41, slice42;
    public long slice44, slice45, slice47, slice48, slice49, slice50, slice52, slice53, slice54, slice56;
    public long slice57, slice58, slice59, slice60, slice61, slice62, slice63, slice64, slice65, slice66;
    public long slice67, slice68, slice69, slice70, slice71, slice72, slice73, slice74, slice75, slice76;
    public long slice77, slice78, slice79, slice80, slice81, slice82, slice84, slice85, slice86, slice87;
    public long slice88, slice89, slice91, slice92, slice93, slice94, slice95, slice96, slice97, slice98;
    public long slice99, slice100, slice101, slice102, slice103, slice104, slice105, slice106, slice107;
    public long slice108, slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice117;
    public long slice118, slice119, slice120, slice121, slice122, slice123, slice124, slice125, slice126;
    public long slice127, slice128, slice129, slice130, slice131, slice132, slice133, slice134, slice135;
    public long slice136, slice137, slice138, slice139, slice140, slice141, slice142, slice143, slice144;
    public long slice145, slice146, slice147, slice149, slice150, slice151, slice152, slice153, slice154;
    public long slice155, slice157, slice158, slice159, slice160, slice161, slice162, slice163, slice164;
}
