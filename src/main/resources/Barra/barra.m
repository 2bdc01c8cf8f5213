function [xb, yb] = barra(x, y)
%BARRA Outline of a bar chart.
%   [XB, YB] = BARRA(X, Y) gives 4-by-N matrices such that PLOT(XB, YB) draws
%   a bar of height Y(I) centred on X(I): column I traces (X-W, 0), (X-W, Y),
%   (X+W, Y), (X+W, 0), where W is 0.4 times the smallest gap between the
%   sorted X, or 0.4 for a single bar. X and Y may be given as text.
if ischar(x)
    x = str2num(x);
end
if ischar(y)
    y = str2num(y);
end
bars = [x(:)'; y(:)'];   % one column per bar: its centre, then its height
gap = 1;
if size(bars, 2) > 1
    gap = min(diff(sort(bars(1, :))));
end
w = 0.4 * gap;
left = bars(1, :) - w;
right = bars(1, :) + w;
z = zeros(1, size(bars, 2));
xb = [left; left; right; right];
yb = [z; bars(2, :); bars(2, :); z];
